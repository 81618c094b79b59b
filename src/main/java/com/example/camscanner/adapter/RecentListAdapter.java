/*
 * RecyclerView adapter that reports zero rows, so RecyclerView never asks it to create or bind a
 * holder. Its holder class only wraps the row view it is given.
 */
package com.example.camscanner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecentListAdapter extends RecyclerView.Adapter<RecentListAdapter.SubAdapter> {

    @NonNull
    @Override
    public SubAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull SubAdapter holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class SubAdapter  extends RecyclerView.ViewHolder{

        public SubAdapter(@NonNull View itemView) {
            super(itemView);
        }

    }
}

/*
 * Shows saved file paths as rows, each with an image preview, a PDF icon and a share button.
 * onBindViewHolder checks whether the path ends in ".pdf" to choose which of the two images is
 * visible. It then wires click listeners that read the path again from the shared list at the
 * bound position. Tapping the image opens FinalActivity with the path and a "no" button flag.
 * Opening a PDF and sharing both go through a FileProvider content URI, so the receiving app can
 * read the file.
 */
package com.example.camscanner.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.camscanner.R;
import com.example.camscanner.activtiy.FinalActivity;

import java.io.File;
import java.util.ArrayList;

public class SaveDocumentAdapter extends RecyclerView.Adapter<SaveDocumentAdapter.SubAdapter> {

    /**
     * File paths, one per row; both binding and the click listeners read from this same list.
     */
    ArrayList<String> arrayList;
    Activity activity;

    public SaveDocumentAdapter(Activity activity, ArrayList<String> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public SubAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubAdapter(LayoutInflater.from(activity).inflate(R.layout.item_savedocument, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SubAdapter holder, int position) {

        ImageView shareIcon = holder.itemView.findViewById(R.id.shareIcon);
        ImageView gallery_image = holder.itemView.findViewById(R.id.gallery_image);
        ImageView pdf_image = holder.itemView.findViewById(R.id.pdf_image);

        // The URI is set even for PDFs; in that case this view is hidden just below.
        gallery_image.setImageURI(Uri.parse(arrayList.get(position)));

        // The suffix check is case sensitive: "a.pdf" shows the PDF icon, while "a.PDF" shows the
        // image view.
        if (arrayList.get(position).endsWith(".pdf")) {
            pdf_image.setVisibility(View.VISIBLE);
            gallery_image.setVisibility(View.GONE);
        } else {
            pdf_image.setVisibility(View.GONE);
            gallery_image.setVisibility(View.VISIBLE);
        }

        gallery_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, FinalActivity.class).
                        putExtra("FinalImage", arrayList.get(position)).putExtra("BtnShow", "no"));
            }
        });

        pdf_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(arrayList.get(position));
                // The authority must match a provider the app declares, or getUriForFile throws
                // IllegalArgumentException.
                Uri fileUri = FileProvider.getUriForFile(activity, "com.camscanner.docscanner.provider", file);
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setDataAndType(fileUri, "application/pdf");
                // The viewer may read the file, and is not kept in the back stack once the user leaves it.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent1);
            }
        });

        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(arrayList.get(position));
                // Same URI conversion as for viewing a PDF, so the chosen app receives a content
                // URI rather than a raw file path.
                Uri fileUri = FileProvider.getUriForFile(activity, "com.camscanner.docscanner.provider", file);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                if (arrayList.get(position).endsWith(".pdf")) {
                    share.setType("application/pdf");
                } else {
                    share.setType("image/*");
                }
                // Wrapping the intent in a chooser makes the user pick the target app on every
                // share.
                activity.startActivity(Intent.createChooser(share, "Share with"));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size each time RecyclerView asks, so adding or removing
        // paths changes what is shown.
        return arrayList.size();
    }

    public class SubAdapter extends RecyclerView.ViewHolder {

        public SubAdapter(@NonNull View itemView) {
            super(itemView);
        }

    }
}

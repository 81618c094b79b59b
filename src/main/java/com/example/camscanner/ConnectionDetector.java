/*
 * Reports the type name of the first connected network, or "not" when no network is connected.
 */
package com.example.camscanner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectionDetector {

    private Context _context;
    public ConnectionDetector(Context context){
        this._context=context;
    }

    /**
     * Returns the type name of the first CONNECTED entry in array order. A null service, a null
     * array or any exception yields "not", so callers compare against that string rather than
     * null.
     */
    public String isConnectingToInternet(){
        try {
            ConnectivityManager connectivity=(ConnectivityManager)_context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivity != null)
            {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();

                if (info != null)
                    for (int i = 0; i < info.length; i++)
                        if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        {
                            Log.d("Network","NETWORKnAME: "+info[i].getTypeName());
                            return info[i].getTypeName();
                        }

            }
        }
        catch (Exception e)
        {

        }
        return "not";
    }
}

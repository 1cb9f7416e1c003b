package com.fentavo.basemodule.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ReadLocalJsonUtils {

    /**
     * Line breaks are dropped when lines are joined, so "a\nb" comes back as "ab".
     */
    public String cityJson(Context context,String fileName) {
        String jsonString = "";
        // The reader is closed on leaving, and it decodes with the platform default charset.
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                jsonString += line;

            return jsonString;
        } catch (Exception e) {
        }

        // on a read error, whatever was read so far is returned
        return jsonString;
    }
}

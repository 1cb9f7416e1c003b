/*
 * Reads a URL's text into a string and writes strings to a file under a fixed folder on external
 * storage. Both helpers are static, and saveToSDCard writes into the shared dir field. Neither
 * reports failure to the caller beyond a printed stack trace.
 */
package com.fentavo.basemodule.network.request;

import android.os.Environment;

import com.fentavo.basemodule.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

public class DownLoad {
    /**
     * Resolved once when the class loads, from the external storage root at that moment.
     */
    public static File dir = new File(Environment.getExternalStorageDirectory() + "/小木琴/");

    public static String getURLContent(String address) {
        StringBuffer returnVal = new StringBuffer();
        URL url;
        BufferedReader in = null;

        try {
            url = new URL(address);

            in = new BufferedReader(new InputStreamReader(url.openStream(),
                    "UTF-8"));

            String line;

            // readLine drops line breaks, so a body with lines a and b comes back as ab; on any
            // exception the text read so far, possibly empty, is returned.
            while ((line = in.readLine()) != null) {
                returnVal.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }
        String returnStr = returnVal.toString();
        LogUtils.e("=========" + returnStr);
        return returnStr;
    }

    /**
     * 将网络字符串内容保存到本地SDcard
     *
     * @param fileName 文件名
     * @param content  内容
     */
    public static void saveToSDCard(String fileName, String content) {
        String state = Environment.getExternalStorageState();
        // When external storage is not mounted, the method returns without writing anything.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        try {
            dir.mkdirs();
            File file = new File(dir, fileName);
            OutputStream outStream = new FileOutputStream(file);
            try {
                outStream.write(content.getBytes());
            } finally {
                outStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

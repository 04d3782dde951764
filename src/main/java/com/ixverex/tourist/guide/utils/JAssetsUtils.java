/*
 * Reads a file bundled under assets/ as UTF-8 text by asking the class loader for its resource
 * stream, and returns an empty string when reading fails.
 */
package com.ixverex.tourist.guide.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;

public class JAssetsUtils {

    public static String getJsonDataFromAssets(Context context, String jsonName) {
        // Holds at most 180,000 chars; anything past that is not included.
        char[] jsonData = new char[180 * 1000];

        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(context.getClass().getClassLoader().getResourceAsStream("assets/" + jsonName), "UTF-8");

            int numRead = 0;
            int n;
            // One read may return fewer chars than asked, so the loop keeps filling the buffer
            // from numRead until it is full or the stream ends.
            while (numRead < jsonData.length && (n = isr.read(jsonData, numRead, jsonData.length - numRead)) != -1) {
                numRead += n;
            }

            //将字符数组变成字符串,从第0个开始转换,读到numRead
            return new String(jsonData, 0 , Math.max(numRead, 0));

        } catch (IOException e) {

            return "";
            
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {

                }
            }
        }

    }
}

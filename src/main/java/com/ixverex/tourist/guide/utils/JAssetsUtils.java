package com.ixverex.tourist.guide.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;

public class JAssetsUtils {

    public static String getJsonDataFromAssets(Context context, String jsonName) {
        // Holds at most 180,000 chars. Only one read call is made, so anything past that, or past
        // what that call returns, is not included.
        char[] jsonData = new char[180 * 1000];

        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(context.getClass().getClassLoader().getResourceAsStream("assets/" + jsonName), "UTF-8");

            // read returns -1 for an empty stream; Math.max below turns that into an empty string.
            int numRead = isr.read(jsonData, 0, jsonData.length);

            //将字符数组变成字符串,从第0个开始转换,读到numRead
            return new String(jsonData, 0 , Math.max(numRead, 0));

        } catch (IOException e) {

            // A read failure gives "" rather than an exception, so callers must handle empty JSON.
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

/*
 * Process-wide holder for the fetched catalog entries; null until something assigns it.
 */
package com.fast.hdvideo.converter.pstr.data;

import com.fast.hdvideo.converter.pstr.utils.AppItem;

import java.util.ArrayList;

public class AppCache {
    public static ArrayList<AppItem> apps;
}

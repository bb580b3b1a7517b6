// Stand-in for Glide's Glide: the one instance and its request-manager retriever.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static b_2 instance;
    public final com.bumptech.glide.manager.m_2 o = new com.bumptech.glide.manager.m_2();

    public static synchronized b_2 a(Context context) {
        if (instance == null) instance = new b_2();
        return instance;
    }
}

// Stand-in for Glide's Glide under its minified name.
package com.bumptech.glide;

public final class b_2 extends Glide {
}

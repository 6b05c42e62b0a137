// Stand-in for the promotion SDK's tracked app (obfuscated name): its package name.
package com.a.a;

public class c_2 {
    public final String packageName;

    public c_2(String packageName) {
        this.packageName = packageName;
    }
}

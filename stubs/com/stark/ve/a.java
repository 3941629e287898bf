// Stand-in for the maker's video editing library: holds the editor the screens use.
package com.stark.ve;

public class a {

    public static Object a = new com.stark.ve.core.epeditor.b();
}

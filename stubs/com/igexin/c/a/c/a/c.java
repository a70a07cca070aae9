/* Stand-in for an obfuscated Getui class: a callback that takes one text. */
package com.igexin.c.a.c.a;

public interface c {
    void a(String text);
}

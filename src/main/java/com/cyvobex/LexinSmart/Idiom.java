/*
 * Immutable pair of an idiom and its translation, possibly null.
 */
package com.cyvobex.LexinSmart;

public class Idiom {
    public final String value,translation;

    public Idiom(String value,String translation){
        this.value = value;
        this.translation = translation;
    }
}

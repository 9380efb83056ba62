/*
 * Immutable pair of an example sentence and its translation, which may be null.
 */
package com.cyvobex.LexinSmart;

public class Example {
    public final String value;
    public final String translation;

    public Example(String value,String translation){
        this.value = value;
        this.translation = translation;
    }
}

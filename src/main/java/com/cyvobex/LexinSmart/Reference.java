/*
 * Immutable value and type pair; the constructor takes the value first.
 */
package com.cyvobex.LexinSmart;

public class Reference {
    public final String type,value;

    public Reference(String value, String type){
        this.type = type;
        this.value = value;
    }
}

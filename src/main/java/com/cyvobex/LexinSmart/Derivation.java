package com.cyvobex.LexinSmart;

/**
 * A derived word with its translation and inflection.
 */
public class Derivation {
    public final String value,translation,inflection;

    /**
     * Stores each argument as given, with no null check.
     */
    public Derivation(String value,String translation,String inflection){
        this.value = value;
        this.translation = translation;
        this.inflection = inflection;
    }
}

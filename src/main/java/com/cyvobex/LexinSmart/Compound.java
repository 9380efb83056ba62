package com.cyvobex.LexinSmart;

/**
 * A compound word with its description and inflection, and their translations.
 */
public class Compound {
    public final String value,description,inflection,translation,translationDescription;

    /**
     * Stores each argument as given; none is checked for null or empty.
     */
    public Compound(String value,String description,String inflection,String translation,String translationDescription){
        this.value = value;
        this.description = description;
        this.inflection = inflection;
        this.translation = translation;
        this.translationDescription = translationDescription;
    }
}

package com.lansadex.android.model;

/**
 * Object with an identifier.
 */
public interface Model<ID> {
    /**
     * ID is the identifier type, e.g. String for MaskedProfile and Integer for Message.
     */
    ID getId();
}

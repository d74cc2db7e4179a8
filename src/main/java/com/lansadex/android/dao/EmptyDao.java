/*
 * Placeholder type holding no state, with only an empty no-argument constructor.
 */
package com.lansadex.android.dao;

public class EmptyDao  {

    public EmptyDao(){

    }

}

/*
 * Lazily created process-wide single instance exposing getVersion and getTemplateLayout, each
 * taking a user string.
 */
package com.jh.autoconfigcomponent.utils;

public class TemplateCacheManager {
    private static TemplateCacheManager mTeplateCacheManager;

    private TemplateCacheManager(){}

    public static TemplateCacheManager getInstance(){
        if (mTeplateCacheManager ==  null){
            mTeplateCacheManager =new TemplateCacheManager();
        }
        return mTeplateCacheManager;
    }

    public void  getVersion(String user){


    }

    public void  getTemplateLayout(String user){


    }
}

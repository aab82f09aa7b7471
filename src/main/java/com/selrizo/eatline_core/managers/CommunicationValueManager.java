/*
 * Single shared holder for the app name, reachable through the public instance field or through
 * getInstance.
 */
package com.selrizo.eatline_core.managers;

public class CommunicationValueManager {
    public static final CommunicationValueManager instance = new CommunicationValueManager();

    private String appName = "";

    public static CommunicationValueManager getInstance() {
        return instance;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Replaces the name for every later getAppName call.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }
}

/*
 * A plain holder for a status string, an API version string and a list of controller names. Every
 * field starts null until its setter runs, and no accessor checks or converts anything.
 */
package com.blog.reader.model;

import java.util.ArrayList;

public class InfoResponse {

    private String status;
    /**
     * This field keeps its snake_case name. A mapper that matches keys by field name would look
     * for exactly json_api_version.
     */
    private String json_api_version;
    private ArrayList<String> controllers;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJson_api_version() {
        return json_api_version;
    }

    public void setJson_api_version(String json_api_version) {
        this.json_api_version = json_api_version;
    }

    public ArrayList<String> getControllers() {
        return controllers;
    }

    public void setControllers(ArrayList<String> controllers) {
        this.controllers = controllers;
    }
}

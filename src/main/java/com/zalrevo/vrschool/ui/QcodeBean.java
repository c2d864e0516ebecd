/*
 * Carries the name and id read from a class QR code as plain strings, each null until its setter
 * runs.
 */
package com.zalrevo.vrschool.ui;

/**
 * Class QR code payload (Base64 JSON).
 */
public class QcodeBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.elranor.jnb.publics.net.body;

/**
 * Uploaded business licence path sent for recognition.
 */
public class DLZzAuthBody {
    private String license;

    public void setLicense(String license) {
        this.license = license;
    }
}

// Stand-in for de.schlichtherle.license.LicenseContent: a plain bean with only the members
// SolvaZo calls.
package de.schlichtherle.license;

import java.util.Date;

import javax.security.auth.x500.X500Principal;

/**
 * Holds licence fields; issued and subject stay null in this stub, having no setters, unlike the
 * library's bean.
 */
public class LicenseContent {
    private X500Principal holder;
    private Date issued;
    private Date notAfter;
    private String subject;
    private String info;

    public X500Principal getHolder() {
        return holder;
    }

    public void setHolder(X500Principal holder) {
        this.holder = holder;
    }

    public Date getIssued() {
        return issued;
    }

    public Date getNotAfter() {
        return notAfter;
    }

    public void setNotAfter(Date notAfter) {
        this.notAfter = notAfter;
    }

    public String getSubject() {
        return subject;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

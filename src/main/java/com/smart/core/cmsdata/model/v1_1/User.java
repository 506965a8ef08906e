/*
 * User record returned inside Register; it is Serializable so it can be passed between screens,
 * and every field is read-only once deserialized.
 */
package com.smart.core.cmsdata.model.v1_1;

import java.io.Serializable;

public class User implements Serializable {
    private int id;
    private String name;
    private String mobile;
    /**
     * Shown by CreditActivity as a whole number after its label.
     */
    private int credit;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getCredit() {
        return credit;
    }
}

/*
 * Serializable request describing a device by model, operating system and push id; the no-argument
 * constructor leaves all three null.
 */
package br.com.norrorex.makaduevento.sbacvsp.model;

import java.io.Serializable;

public class MobileDevicesRequest implements Serializable{
    public String model;
    public String os;
    public String push_id;

    public MobileDevicesRequest() {
    }

    public MobileDevicesRequest(String model, String os, String push_id) {
        this.model = model;
        this.os = os;
        this.push_id = push_id;
    }
}

/*
 * One station category. HomeScreenCallback makes a tab from each, and StationsFragment receives it
 * through newInstance.
 */
package models;

import java.io.Serializable;

/** A kind of station list: key is sent to the server, name is shown as the tab title. */
public class MediaType implements Serializable {
    public String key;
    public String name;

    public MediaType(String key, String name) {
        this.key = key;
        this.name = name;
    }
}

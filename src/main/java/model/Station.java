/*
 * Holds one station as parsed from the server. Because it is Serializable, it can travel in
 * Intents and Bundles.
 */
package model;

import java.io.Serializable;

/** One station: a radio stream, a TV stream or a group of stations ("type" is "radio", "tv" or "group"). */
public class Station implements Serializable {
    public String name;
    public String image;
    public String url;
    public String artist;
    /**
     * origin and referer are set after construction by StationsCallback, and they stay null when
     * the JSON lacks them.
     */
    public String origin;
    public String referer;
    public String token;
    public String tokenLink;
    public String type;

    public Station(String name, String url, String artist, String image) {
        this.name = name;
        this.url = url;
        this.artist = artist;
        this.image = image;
    }
}

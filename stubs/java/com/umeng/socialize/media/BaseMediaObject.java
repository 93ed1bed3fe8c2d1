// Stand-in for Umeng share's BaseMediaObject (not served)
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private final String url;
    private String title, description;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

/*
 * Holds one object per named image size, plus a map for further named properties. Unlike
 * ThumbnailImages, it carries no serialization annotations, so nothing maps hyphenated keys onto
 * these camelCase fields. setAdditionalProperty adds to the map in place, and
 * getAdditionalProperties hands out that same map, so both share one store of state.
 */
package com.blog.reader.model.recentpost;

import java.util.HashMap;
import java.util.Map;

public class Images {

    /**
     * Each size field starts null and stays null until its setter runs. Nothing links the sizes or
     * requires any of them to be present.
     */
    private Full full;
    private Thumbnail thumbnail;
    private Medium medium;
    private FeaturedThumb featuredThumb;
    private CatPostThumbSizecategoryPosts2 catPostThumbSizecategoryPosts2;
    private NgfbRichpin ngfbRichpin;
    private NgfbOpengraph ngfbOpengraph;
    private NgfbPinterestButton ngfbPinterestButton;
    private NgfbBufferButton ngfbBufferButton;
    private NgfbTumblrButton ngfbTumblrButton;
    /**
     * The map is created with the object, so it is never null. No setter replaces it; entries only
     * enter it through setAdditionalProperty or through the returned map.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Full getFull() {
        return full;
    }

    public void setFull(Full full) {
        this.full = full;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Medium getMedium() {
        return medium;
    }

    public void setMedium(Medium medium) {
        this.medium = medium;
    }

    public FeaturedThumb getFeaturedThumb() {
        return featuredThumb;
    }

    public void setFeaturedThumb(FeaturedThumb featuredThumb) {
        this.featuredThumb = featuredThumb;
    }

    public CatPostThumbSizecategoryPosts2 getCatPostThumbSizecategoryPosts2() {
        return catPostThumbSizecategoryPosts2;
    }

    public void setCatPostThumbSizecategoryPosts2(CatPostThumbSizecategoryPosts2 catPostThumbSizecategoryPosts2) {
        this.catPostThumbSizecategoryPosts2 = catPostThumbSizecategoryPosts2;
    }

    public NgfbRichpin getNgfbRichpin() {
        return ngfbRichpin;
    }

    public void setNgfbRichpin(NgfbRichpin ngfbRichpin) {
        this.ngfbRichpin = ngfbRichpin;
    }

    public NgfbOpengraph getNgfbOpengraph() {
        return ngfbOpengraph;
    }

    public void setNgfbOpengraph(NgfbOpengraph ngfbOpengraph) {
        this.ngfbOpengraph = ngfbOpengraph;
    }

    public NgfbPinterestButton getNgfbPinterestButton() {
        return ngfbPinterestButton;
    }

    public void setNgfbPinterestButton(NgfbPinterestButton ngfbPinterestButton) {
        this.ngfbPinterestButton = ngfbPinterestButton;
    }

    public NgfbBufferButton getNgfbBufferButton() {
        return ngfbBufferButton;
    }

    public void setNgfbBufferButton(NgfbBufferButton ngfbBufferButton) {
        this.ngfbBufferButton = ngfbBufferButton;
    }

    public NgfbTumblrButton getNgfbTumblrButton() {
        return ngfbTumblrButton;
    }

    public void setNgfbTumblrButton(NgfbTumblrButton ngfbTumblrButton) {
        this.ngfbTumblrButton = ngfbTumblrButton;
    }

    /**
     * This returns the live map, not a copy. Entries a caller adds or removes here show up in
     * later calls.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Each call puts one entry, and a repeated name overwrites the earlier value. HashMap also
     * accepts a null name or value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

/*
 * A Gson-mapped set of image sizes for a post, with one field per size, each marked @Expose so it
 * stays mapped when Gson is built to skip unannotated fields. The first three sizes take their
 * JSON keys from the field names. The others map hyphenated keys through @SerializedName, since
 * those keys cannot be Java names. Every accessor passes the reference straight through, and a
 * size missing from the JSON stays null.
 */
package com.blog.reader.model.recentpost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThumbnailImages {

    @Expose
    private Full full;
    @Expose
    private Thumbnail thumbnail;
    @Expose
    private Medium medium;
    @Expose
    @SerializedName("featured-thumb")
    private FeaturedThumb featuredThumb;
    /**
     * This key mixes an underscore with hyphens and must match the JSON character for character.
     * Gson ignores keys it does not know, so a typo leaves the field null without any error.
     */
    @Expose
    @SerializedName("cat_post_thumb_sizecategory-posts-2")
    private CatPostThumbSizecategoryPosts2 catPostThumbSizecategoryPosts2;
    @Expose
    @SerializedName("ngfb-richpin")
    private NgfbRichpin ngfbRichpin;
    @Expose
    @SerializedName("ngfb-opengraph")
    private NgfbOpengraph ngfbOpengraph;
    @Expose
    @SerializedName("ngfb-pinterest-button")
    private NgfbPinterestButton ngfbPinterestButton;
    @Expose
    @SerializedName("ngfb-buffer-button")
    private NgfbBufferButton ngfbBufferButton;
    @Expose
    @SerializedName("ngfb-tumblr-button")
    private NgfbTumblrButton ngfbTumblrButton;

    /**
     * Getters return the nested object itself, not a copy. Changing it through a getter alters
     * this instance, and a setter can store null.
     */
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

}

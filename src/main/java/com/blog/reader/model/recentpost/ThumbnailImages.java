package com.blog.reader.model.recentpost;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

/**
 * Same image sizes as Images, but without the map for extra entries. Every field stays null until
 * set.
 */
public class ThumbnailImages {

    /**
     * full, thumbnail and medium carry no name string, unlike the fields below them.
     */
    @a_2
    private Full full;
    @a_2
    private Thumbnail thumbnail;
    @a_2
    private Medium medium;
    /**
     * The name strings use hyphens and underscores, which no Java field name can hold. Renaming a
     * field leaves its string as it is, so keep each string beside its own field.
     */
    @a_2
    @c(a = "featured-thumb")
    private FeaturedThumb featuredThumb;
    @a_2
    @c(a = "cat_post_thumb_sizecategory-posts-2")
    private CatPostThumbSizecategoryPosts2 catPostThumbSizecategoryPosts2;
    @a_2
    @c(a = "ngfb-richpin")
    private NgfbRichpin ngfbRichpin;
    @a_2
    @c(a = "ngfb-opengraph")
    private NgfbOpengraph ngfbOpengraph;
    @a_2
    @c(a = "ngfb-pinterest-button")
    private NgfbPinterestButton ngfbPinterestButton;
    @a_2
    @c(a = "ngfb-buffer-button")
    private NgfbBufferButton ngfbBufferButton;
    @a_2
    @c(a = "ngfb-tumblr-button")
    private NgfbTumblrButton ngfbTumblrButton;

    /**
     * Getters return the stored object itself, not a copy.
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

package com.blog.reader.deserializer;

import com.blog.reader.model.recentpost.RecentPost;
import com.google.gson.JsonParseException;
import com.google.gson.g;
import com.google.gson.j;
import com.google.gson.k;
import com.google.gson.l;

import java.lang.reflect.Type;

public class RecentPostDeserializer implements k {

    @Override
    public Object b(l json, Type typeOfT, j context) throws JsonParseException {
        return parseRecentPost(json, typeOfT, context);
    }

    /**
     * Edits the given tree in place: matching "thumbnail_images" entries are removed from each
     * post before the whole tree is mapped to RecentPost.
     */
    public RecentPost parseRecentPost(l json, Type typeOfT, j context) throws JsonParseException {

        // strip matching "thumbnail_images" entries from each post before mapping
        if (json.h() && json.k().b("posts") && json.k().c("posts").g()) {
            for (l x : json.k().d("posts")) {
                if (x.k().b("thumbnail_images") && x.k().c("thumbnail_images").g()) {
                    x.k().a("thumbnail_images");
                }
            }
        }

        return new g().a().a(json, RecentPost.class);
    }
}

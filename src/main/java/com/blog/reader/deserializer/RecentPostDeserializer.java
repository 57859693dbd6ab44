/*
 * Custom Gson deserializer for RecentPost. deserialize hands off to parseRecentPost, which edits
 * the raw JSON tree in place and then maps it with a plain Gson instance.
 */
package com.blog.reader.deserializer;

import com.blog.reader.model.recentpost.RecentPost;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RecentPostDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseRecentPost(json, typeOfT, context);
    }

    public RecentPost parseRecentPost(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // strip matching "thumbnail_images" entries from each post before mapping
        if (json.isJsonObject() && json.getAsJsonObject().has("posts") && json.getAsJsonObject().get("posts").isJsonArray()) {
            // Each element of posts must be a JSON object, or getAsJsonObject throws
            // IllegalStateException.
            for (JsonElement post : json.getAsJsonObject().getAsJsonArray("posts")) {
                // Only an array-valued thumbnail_images is removed; an object-valued one stays and
                // is mapped normally.
                if (post.getAsJsonObject().has("thumbnail_images") && post.getAsJsonObject().get("thumbnail_images").isJsonArray()) {
                    post.getAsJsonObject().remove("thumbnail_images");
                }
            }
        }

        // This fresh Gson has no deserializer registered, so it maps by reflection and cannot
        // re-enter this class.
        return new GsonBuilder().create().fromJson(json, RecentPost.class);
    }
}

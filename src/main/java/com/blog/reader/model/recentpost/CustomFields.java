package com.blog.reader.model.recentpost;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.util.ArrayList;
import java.util.List;

public class CustomFields {

    @a_2
    @c(a = "wps_subtitle")
    private List<String> wpsSubtitle = new ArrayList<String>();

    public List<String> getWpsSubtitle() {
        return wpsSubtitle;
    }

    public void setWpsSubtitle(List<String> wpsSubtitle) {
        this.wpsSubtitle = wpsSubtitle;
    }

}

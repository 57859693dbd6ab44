package com.blog.reader.model.recentpost;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

public class Home {

    @a_2
    @c(a = "show_tabs")
    private Boolean showTabs;

    public Boolean getShowTabs() {
        return showTabs;
    }

    public void setShowTabs(Boolean showTabs) {
        this.showTabs = showTabs;
    }

}

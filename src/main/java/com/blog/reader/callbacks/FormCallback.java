package com.blog.reader.callbacks;

import com.blog.reader.view.contract.EditAlarmView;

import retrofit2.Call;

public interface FormCallback {

    /**
     * Ten fields follow the Call by position, and swapping same-typed strings still compiles.
     */
    void onFormSubmitted(final EditAlarmView form, Call factory, String id, int level, String title, String author, String description, int category, String unit, String endId, String imagePath, String signal);

    void onFormLoaded(Call factory, EditAlarmView form);
}

package com.ixdalio.rx.adapter;

import com.ixdalio.qx.R;
import com.ixdalio.rx.network.course.CourseEntity;
import com.ixdalio.rx.utils.ViewHolder;

import java.util.List;

/**
 * Rows of courses (favourites): the cover, the title and how often the course was played, in a
 * layout holding course_list_iv, course_title and course_plays.
 */
public class CourseListAdapter extends CommonAdapter<CourseEntity> {

    public CourseListAdapter(List<CourseEntity> courseEntities, int layoutId) {
        super(courseEntities, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, CourseEntity item) {
        viewHolder.setText(R.id.course_plays, viewHolder.getConvertView().getContext()
                .getString(R.string.format_view_count, item.getPlays()));
        viewHolder.setText(R.id.course_title, item.getName());
        viewHolder.setImage(R.id.course_list_iv, item.getImage_url());
    }
}

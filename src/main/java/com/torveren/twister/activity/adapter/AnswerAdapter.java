/*
 * Turns a list of answer strings into item_answer rows, one row per string. getView reuses
 * recycled rows through an AnswerHolder stored as the row's tag, so findViewById runs only once
 * per inflated row. The list is stored by reference, so its size at call time is what getCount
 * returns.
 */
package com.torveren.twister.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torveren.twister.R;

import java.util.List;

public class AnswerAdapter extends BaseAdapter {
    
    private Context context;
    private LayoutInflater inflater;
    private List<String> answers;

    public AnswerAdapter(Context context, List<String> answers){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.answers = answers;
    }
    
    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int i) {
        return answers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerHolder holder;
        if (convertView == null) {
            holder = new AnswerHolder();
            convertView = inflater.inflate(R.layout.item_answer, null);
            holder.answerText = convertView.findViewById(R.id.gridviewtextview);
            convertView.setTag(holder);
        } else {
            holder = (AnswerHolder) convertView.getTag();
        }
        // The text is set on every call because a recycled row still shows the answer from its
        // previous position.
        holder.answerText.setText(answers.get(position));
        return convertView;
    }

    class AnswerHolder {
        public TextView answerText;
    }
}

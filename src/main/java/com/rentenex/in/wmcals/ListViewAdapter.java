/*
 * Turns a list of MyDataInfoDetails into ListView rows. It inflates one listview_item per entry
 * and fills ten text views with the date, five inputs, two counts and two weights. Positions index
 * straight into the list, and each position doubles as its row id.
 */
package com.rentenex.in.wmcals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {

    Context context;
    ArrayList<MyDataInfoDetails> arrayList;
    DataSnapshot dataSnapshot;

    public ListViewAdapter(Context context, ArrayList<MyDataInfoDetails> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }
    /**
     * This constructor stores only the snapshot, while getCount, getItem and getView read
     * arrayList alone, which it leaves unset.
     */
    public ListViewAdapter(DatabaseViewActivity context, DataSnapshot dataSnapshot){
        this.context = context;
        this.dataSnapshot = dataSnapshot;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused: every call inflates a new row, and with no parent the root's
        // layout parameters from XML are not applied.
        View view = layoutInflater.inflate(R.layout.listview_item,null);
        TextView date = view.findViewById(R.id.txtDate);
        TextView num1 = view.findViewById(R.id.roll_lenght_valueData);
        TextView num2 = view.findViewById(R.id.wire_valueData);
        TextView num3 = view.findViewById(R.id.roll_height_valueData);
        TextView num4 = view.findViewById(R.id.pitch_lr_valueData);
        TextView num5 = view.findViewById(R.id.pitch_tb_valueData);
        TextView rst1 = view.findViewById(R.id.lines_wires_valueData);
        TextView rst3 = view.findViewById(R.id.cross_wire_valueData);
        TextView roundoff = view.findViewById(R.id.weight_first_valueData);
        TextView roundoff2 = view.findViewById(R.id.weight_second_valueData);

        MyDataInfoDetails myDataInfoDetails = arrayList.get(position);
        // String concatenation turns each value into text, so a null date shows as "null" and a
        // float such as 10 shows as "10.0".
        date.setText(""+myDataInfoDetails.getDate());
        num1.setText(""+myDataInfoDetails.getNum1());
        num2.setText(""+myDataInfoDetails.getNum2());
        num3.setText(""+myDataInfoDetails.getNum3());
        num4.setText(""+myDataInfoDetails.getNum4());
        num5.setText(""+myDataInfoDetails.getNum5());
        rst1.setText(""+myDataInfoDetails.getRst1());
        rst3.setText(""+myDataInfoDetails.getRst3());
        roundoff.setText(""+myDataInfoDetails.getRoundoff());
        roundoff2.setText(""+myDataInfoDetails.getRoundoff2());


        return view;
    }


}

/*
 * Drives a RecyclerView of train seat rows, one TrainSeatEntity per row, where each column A to F
 * holds a status: 1 is a free seat, 2 is the seat picked in that row, and 0 or any other value
 * renders grey with no click listener. The three layout flags choose the inflated row layout,
 * which columns the holder looks up and which columns get bound, so they need to be in place
 * before holders are created. bindLayoutInflated paints each card from its status and tags it with
 * its adapter position. onClick reads that tag back, flips the tapped seat between 1 and 2, keeps
 * seat_choosen as a list of "row-column" keys and reports the changed entity to the invoker.
 * updateIndexOnList and updateList push data back in, and updateList also empties seat_choosen.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.TrainSeatEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.ticket.TrainSeatChangeActivity;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one listener instance serves every seat card in every
 * row; onClick tells the cards apart by view id and by the position tag written during binding.
 */
public class TrainSeatChangerAdapter
        extends BaseAdapter<TrainSeatEntity, TrainSeatChangerAdapter.SeatViewHolder>
        implements View.OnClickListener {
    /**
     * Holds one "row-column" string per picked seat, e.g. "12-B"; onClick adds and removes keys
     * and updateList empties it. It is declared as a raw list, but this class only ever adds
     * strings to it, which is why getSeat_choosen can hand it out as ArrayList<String>.
     */
    public final ArrayList seat_choosen = new ArrayList();
    /**
     * Only is5Seat can come from the constructor; is4Seat and is2Seat start false until their
     * setters run. getLayoutInflated, getViewHolder and bindLayoutInflated all read these flags at
     * the moment they are called, so all three must see the same values for the bound columns to
     * match the columns looked up.
     */
    public boolean is5Seat, is4Seat, is2Seat;

    /**
     * Caches the card, seat label and icon of each column so binding does not search the view
     * tree; A and B are looked up for every layout, C to F only as the flags passed in ask.
     */
    public static class SeatViewHolder extends RecyclerView.ViewHolder{
        public final CardView cardA;
        public final TextView numberA;
        public final ImageView logoA;
        public final CardView cardB;
        public final TextView numberB;
        public final ImageView logoB;
        public CardView cardC;
        public TextView numberC;
        public ImageView logoC;
        public CardView cardD;
        public TextView numberD;
        public ImageView logoD;
        public CardView cardE;
        public ImageView logoE;
        public TextView numberE;
        public ImageView logoF;
        public CardView cardF;
        public TextView numberF;

        /**
         * The flags are copied from the adapter when the holder is created. Columns that are not
         * requested stay null, which is why bindLayoutInflated touches C and D only under is4Seat
         * or is5Seat, and E and F only under is5Seat. A and B are always found, so is2Seat needs
         * no lookups of its own.
         */
        public SeatViewHolder(View view, boolean is5Seat, boolean is4Seat, boolean is2Seat) {
            super(view);
            //column a
            cardA = view.findViewById(R.id.colA_container);
            numberA = view.findViewById(R.id.colA_seat_number_tv);
            logoA = view.findViewById(R.id.colA_logo_iv);
            //column b
            cardB = view.findViewById(R.id.colB_container);
            numberB = view.findViewById(R.id.colB_seat_number_tv);
            logoB = view.findViewById(R.id.colB_logo_iv);
            // Four-seat rows add columns C and D.
            if (is4Seat) {
                //column c
                cardC = view.findViewById(R.id.colC_container);
                numberC = view.findViewById(R.id.colC_seat_number_tv);
                logoC = view.findViewById(R.id.colC_logo_iv);
                //column d
                cardD = view.findViewById(R.id.colD_container);
                numberD = view.findViewById(R.id.colD_seat_number_tv);
                logoD = view.findViewById(R.id.colD_logo_iv);
            }
            // Adds C through F; C and D are looked up again here so that this branch does not
            // depend on is4Seat also being set.
            if (is5Seat) {
                //column c
                cardC = view.findViewById(R.id.colC_container);
                numberC = view.findViewById(R.id.colC_seat_number_tv);
                logoC = view.findViewById(R.id.colC_logo_iv);
                //column d
                cardD = view.findViewById(R.id.colD_container);
                numberD = view.findViewById(R.id.colD_seat_number_tv);
                logoD = view.findViewById(R.id.colD_logo_iv);
                //column e
                cardE = view.findViewById(R.id.colE_container);
                logoE = view.findViewById(R.id.colE_logo_iv);
                numberE = view.findViewById(R.id.colE_seat_number_tv);
                //column f
                logoF = view.findViewById(R.id.colF_logo_iv);
                cardF = view.findViewById(R.id.colF_container);
                numberF = view.findViewById(R.id.colF_seat_number_tv);
            }
        }

    }

    /**
     * Only the five-seat flag is taken here; the other two flags keep their default false until
     * setIs4Seat or setIs2Seat is called.
     */
    public TrainSeatChangerAdapter(AdapterInvoker<TrainSeatEntity> invoker, boolean is5Seat, int seatS) {
        super(invoker);
        this.is5Seat = is5Seat;
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see later taps and the
     * clearing done by updateList; the raw list is returned under a String element type without
     * any check.
     */
    public ArrayList<String> getSeat_choosen() {
        return seat_choosen;
    }

    /**
     * Each setter only stores its flag; nothing is re-inflated or rebound, so a change reaches the
     * screen only through holders created and rows bound afterwards.
     */
    public void setIs5Seat(boolean is5Seat) {
        this.is5Seat = is5Seat;
    }

    public void setIs4Seat(boolean is4Seat) {
        this.is4Seat = is4Seat;
    }

    public void setIs2Seat(boolean is2Seat) {
        this.is2Seat = is2Seat;
    }

    /**
     * Turns every picked column (2) of the row back to free (1) and leaves 0 and any other value
     * untouched, e.g. A=2, B=0, C=1 becomes A=1, B=0, C=1. It does not touch seat_choosen, so
     * onClick drops the matching keys before calling it.
     */
    public final void resetPickedSeats(TrainSeatEntity entity) {
        entity.setColA((entity.getColA() == 2) ? 1 : entity.getColA());
        entity.setColB((entity.getColB() == 2) ? 1 : entity.getColB());
        entity.setColC((entity.getColC() == 2) ? 1 : entity.getColC());
        entity.setColD((entity.getColD() == 2) ? 1 : entity.getColD());
        entity.setColE((entity.getColE() == 2) ? 1 : entity.getColE());
        entity.setColF((entity.getColF() == 2) ? 1 : entity.getColF());
    }

    /**
     * Returns true only when the invoker's activity is a TrainSeatChangeActivity.
     */
    @Override
    public boolean isInvokerAccepted(AdapterInvoker<TrainSeatEntity> invoker) {
        return invoker.getInvokerActivity() instanceof TrainSeatChangeActivity;
    }

    /**
     * Handles a tap on any seat card: the row comes from the card's position tag and the column
     * from its view id. It then toggles that seat, updates seat_choosen and the entity's chosen
     * row and column, and hands the entity to the invoker. Taps on views that are not CardViews,
     * on positions outside the list, or on status 0 seats change nothing.
     */
    @Override
    public void onClick(View view) {
        if (view instanceof CardView) {
            int positionTag = R.id.product_position;
            // The -1 passed as fallback, like any position outside 0 to getItemCount()-1, fails
            // the range check below, so such a tap never indexes into the collection.
            int position = Var.toInt(ViewTagger.getTag(view, positionTag), -1);
            if (position >= 0 && position < getItemCount()) {
                TrainSeatEntity entity = collection.get(position);
                // These defaults stand when the card's id matches none of the six containers:
                // status 0 then takes the sold-out path and the tap is dropped.
                String seatCol = "X";
                int seatStatus = 0;
                if (view.getId() == R.id.colA_container) {
                    seatStatus = entity.getColA();
                    seatCol = "A";
                }
                else if (view.getId() == R.id.colB_container) {
                    seatStatus = entity.getColB();
                    seatCol = "B";
                }
                else if (view.getId() == R.id.colC_container) {
                    seatStatus = entity.getColC();
                    seatCol = "C";
                }
                else if (view.getId() == R.id.colD_container) {
                    seatStatus = entity.getColD();
                    seatCol = "D";
                }
                else if (view.getId() == R.id.colE_container) {
                    seatStatus = entity.getColE();
                    seatCol = "E";
                }
                else if (view.getId() == R.id.colF_container) {
                    seatStatus = entity.getColF();
                    seatCol = "F";
                }
                // Status 1 becomes a new pick, and any other nonzero value, normally 2, is treated
                // as an unpick. After either branch the status chain below writes 2 into the
                // tapped column when it was 1, and 1 otherwise.
                if (seatStatus != 0) { //if not sold out
                    if (seatStatus == 1) { // if empty
                        //drop the key of the seat the reset below turns back to empty
                        int[] rowStatus = {entity.getColA(), entity.getColB(), entity.getColC(),
                                entity.getColD(), entity.getColE(), entity.getColF()};
                        // Must run before resetPickedSeats, which erases every 2 in the row and
                        // with it the record of which key to drop. Index i maps to column letter
                        // "ABCDEF".charAt(i), so the array must stay in A to F order. Example: in
                        // row "7" with B picked and D tapped, this removes "7-B" and the next step
                        // adds "7-D".
                        for (int i = 0; i < rowStatus.length; i++) {
                            if (rowStatus[i] == 2) seat_choosen.remove(entity.getRow() + "-" + "ABCDEF".charAt(i));
                        }
                        //add to list
                        seat_choosen.add(entity.getRow() + "-" + seatCol);
                        // Runs after the old keys are dropped and before the tapped column is set
                        // to 2 below, so the new pick ends up as the only 2 in the row.
                        resetPickedSeats(entity);
                        // Stores the tapped column and the row's own label as the entity's chosen
                        // seat, e.g. column "D" and row "7".
                        entity.setChoosenColumn(seatCol);
                        entity.setChoosenRow(entity.getRow());
                    }
                    else {
                        //remove from list
                        seat_choosen.remove(entity.getRow() + "-" + seatCol);
                        // Empty strings mark the row as having no chosen seat.
                        entity.setChoosenColumn("");
                        entity.setChoosenRow("");
                    }
                    //set status
                    if (view.getId() == R.id.colA_container) entity.setColA((seatStatus == 1) ? 2 : 1);
                    else if (view.getId() == R.id.colB_container) entity.setColB((seatStatus == 1) ? 2 : 1);
                    else if (view.getId() == R.id.colC_container) entity.setColC((seatStatus == 1) ? 2 : 1);
                    else if (view.getId() == R.id.colD_container) entity.setColD((seatStatus == 1) ? 2 : 1);
                    else if (view.getId() == R.id.colE_container) entity.setColE((seatStatus == 1) ? 2 : 1);
                    else if (view.getId() == R.id.colF_container) entity.setColF((seatStatus == 1) ? 2 : 1);
                    //send result to invoker
                    invoker.adapterResult(this, entity, position);
                }
            }
        }
    }

    /**
     * Replaces the row at position and asks for two rebinds: one with the entity as payload, which
     * reaches the payload overload of onBindViewHolder, and one without. The position has to lie
     * inside the current collection.
     */
    public void updateIndexOnList (int position, TrainSeatEntity entity) {
        collection.set(position, entity);
        notifyItemChanged(position, entity);
        notifyItemChanged(position);
    }

    /**
     * Clears seat_choosen first because its keys describe seats in the rows being replaced.
     */
    @Override
    public void updateList(List<TrainSeatEntity> insurance) {
        seat_choosen.clear();
        super.updateList(insurance);
    }

    /**
     * Paints one row: every visible card gets its position tag, its "row-column" label, an icon, a
     * background and a click listener, all taken from its column's status. Each branch sets all of
     * these because RecyclerView reuses holders, and anything left unset would keep the look or
     * listener of the row shown before.
     */
    @Override
    public void bindLayoutInflated(SeatViewHolder holder, int position) {
        TrainSeatEntity entity = collection.get(position);

        // onClick reads this tag back. It is rewritten on every bind because a reused holder would
        // otherwise carry the position of its previous row.
        ViewTagger.setTag(holder.cardA, R.id.product_position, position);
        ViewTagger.setTag(holder.cardB, R.id.product_position, position);

        // Status 1, free: empty-seat icon, new_button_text_color background, and clickable so the
        // seat can be picked.
        if (entity.getColA() == 1) {
            holder.numberA.setText(entity.getRow().concat("-A"));
            holder.logoA.setImageResource(R.drawable.ic_train_empty_seat);
            holder.cardA.setOnClickListener(this);
            // getColor(int, Theme) exists from API 23 (M); older devices fall back to the
            // deprecated one-argument form. The same split repeats for every color below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardA.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
            }
            else {
                holder.cardA.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
            }
        }
        //2 means picked
        else if (entity.getColA() == 2) {
            // Picked seats stay clickable so that a second tap can unpick them in onClick.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardA.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
            }
            else {
                holder.cardA.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
            }
            holder.numberA.setText(entity.getRow().concat("-A"));
            holder.logoA.setImageResource(R.drawable.ic_train_pick_seat);
            holder.cardA.setOnClickListener(this);
        }
        else {
            // Any other status, including 0, shows the pick icon on grey. The listener is set to
            // null so that a reused card that showed a free seat stops reacting to taps.
            holder.numberA.setText(entity.getRow().concat("-A"));
            holder.logoA.setImageResource(R.drawable.ic_train_pick_seat);
            holder.cardA.setOnClickListener(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardA.setCardBackgroundColor(context.getResources().getColor(R.color.grey, null));
            }
            else {
                holder.cardA.setCardBackgroundColor(context.getResources().getColor(R.color.grey));
            }

        }

        // Column B follows the same three-way status rules as column A.
        if (entity.getColB() == 1) {
            holder.numberB.setText(entity.getRow().concat("-B"));
            holder.logoB.setImageResource(R.drawable.ic_train_empty_seat);
            holder.cardB.setOnClickListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardB.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
            }
            else {
                holder.cardB.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
            }
        }
        //2 means picked
        else if (entity.getColB() == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardB.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
            }
            else {
                holder.cardB.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
            }
            holder.numberB.setText(entity.getRow().concat("-B"));
            holder.logoB.setImageResource(R.drawable.ic_train_pick_seat);
            holder.cardB.setOnClickListener(this);
        }
        else {
            holder.numberB.setText(entity.getRow().concat("-B"));
            holder.logoB.setImageResource(R.drawable.ic_train_pick_seat);
            holder.cardB.setOnClickListener(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardB.setCardBackgroundColor(context.getResources().getColor(R.color.grey, null));
            }
            else {
                holder.cardB.setCardBackgroundColor(context.getResources().getColor(R.color.grey));
            }
        }

        // C and D are bound here only for four-seat rows, matching the holder that looked them up
        // under the same flag.
        if (is4Seat) {
            //column c,d
            ViewTagger.setTag(holder.cardC, R.id.product_position, position);
            ViewTagger.setTag(holder.cardD, R.id.product_position, position);
            if (entity.getColC() == 1) {
                holder.numberC.setText(entity.getRow().concat("-C"));
                holder.logoC.setImageResource(R.drawable.ic_train_empty_seat);
                holder.cardC.setOnClickListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
                }
                else {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
                }
            }
            //2 means picked
            else if (entity.getColC() == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
                }
                else {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
                }
                holder.numberC.setText(entity.getRow().concat("-C"));
                holder.logoC.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardC.setOnClickListener(this);
            }
            else {
                holder.numberC.setText(entity.getRow().concat("-C"));
                holder.logoC.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardC.setOnClickListener(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.grey, null));
                }
                else {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.grey));
                }
            }

            if (entity.getColD() == 1) {
                holder.numberD.setText(entity.getRow().concat("-D"));
                holder.logoD.setImageResource(R.drawable.ic_train_empty_seat);
                holder.cardD.setOnClickListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
                }
                else {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
                }
            }
            //2 means picked
            else if (entity.getColD() == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
                }
                else {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
                }
                holder.numberD.setText(entity.getRow().concat("-D"));
                holder.logoD.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardD.setOnClickListener(this);
            }
            else {
                holder.numberD.setText(entity.getRow().concat("-D"));
                holder.logoD.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardD.setOnClickListener(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.grey, null));
                }
                else {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.grey));
                }
            }
        }

        // Five-seat rows tag and bind C and D here as well as E and F, so those columns work even
        // when is4Seat is false.
        if (is5Seat) {
            //column e,f
            ViewTagger.setTag(holder.cardE, R.id.product_position, position);
            ViewTagger.setTag(holder.cardF, R.id.product_position, position);

            //column c,d
            ViewTagger.setTag(holder.cardC, R.id.product_position, position);
            ViewTagger.setTag(holder.cardD, R.id.product_position, position);
            if (entity.getColC() == 1) {
                holder.numberC.setText(entity.getRow().concat("-C"));
                holder.logoC.setImageResource(R.drawable.ic_train_empty_seat);
                holder.cardC.setOnClickListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
                }
                else {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
                }
            }
            //2 means picked
            else if (entity.getColC() == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
                }
                else {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
                }
                holder.numberC.setText(entity.getRow().concat("-C"));
                holder.logoC.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardC.setOnClickListener(this);
            }
            else {
                holder.numberC.setText(entity.getRow().concat("-C"));
                holder.logoC.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardC.setOnClickListener(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.grey, null));
                }
                else {
                    holder.cardC.setCardBackgroundColor(context.getResources().getColor(R.color.grey));
                }
            }

            if (entity.getColD() == 1) {
                holder.numberD.setText(entity.getRow().concat("-D"));
                holder.logoD.setImageResource(R.drawable.ic_train_empty_seat);
                holder.cardD.setOnClickListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
                }
                else {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
                }
            }
            //2 means picked
            else if (entity.getColD() == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
                }
                else {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
                }
                holder.numberD.setText(entity.getRow().concat("-D"));
                holder.logoD.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardD.setOnClickListener(this);
            }
            else {
                holder.numberD.setText(entity.getRow().concat("-D"));
                holder.logoD.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardD.setOnClickListener(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.grey, null));
                }
                else {
                    holder.cardD.setCardBackgroundColor(context.getResources().getColor(R.color.grey));
                }
            }

            // E and F follow the same rules as A: 1 is free and clickable, 2 is picked and
            // clickable, and anything else is grey with no listener.
            if (entity.getColE() == 1) {
                holder.numberE.setText(entity.getRow().concat("-E"));
                holder.logoE.setImageResource(R.drawable.ic_train_empty_seat);
                holder.cardE.setOnClickListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardE.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
                }
                else {
                    holder.cardE.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
                }
            }
            //2 means picked
            else if (entity.getColE() == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardE.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
                }
                else {
                    holder.cardE.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
                }
                holder.numberE.setText(entity.getRow().concat("-E"));
                holder.logoE.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardE.setOnClickListener(this);
            }
            else {
                holder.numberE.setText(entity.getRow().concat("-E"));
                holder.logoE.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardE.setOnClickListener(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardE.setCardBackgroundColor(context.getResources().getColor(R.color.grey, null));
                }
                else {
                    holder.cardE.setCardBackgroundColor(context.getResources().getColor(R.color.grey));
                }
            }

            if (entity.getColF() == 1) {
                holder.numberF.setText(entity.getRow().concat("-F"));
                holder.logoF.setImageResource(R.drawable.ic_train_empty_seat);
                holder.cardF.setOnClickListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardF.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
                }
                else {
                    holder.cardF.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
                }
            }
            //2 means picked
            else if (entity.getColF() == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardF.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
                }
                else {
                    holder.cardF.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
                }
                holder.numberF.setText(entity.getRow().concat("-F"));
                holder.logoF.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardF.setOnClickListener(this);
            }
            else {
                holder.numberF.setText(entity.getRow().concat("-F"));
                holder.logoF.setImageResource(R.drawable.ic_train_pick_seat);
                holder.cardF.setOnClickListener(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardF.setCardBackgroundColor(context.getResources().getColor(R.color.grey, null));
                }
                else {
                    holder.cardF.setCardBackgroundColor(context.getResources().getColor(R.color.grey));
                }
            }
        }
    }

    /**
     * Passes the current flags into the holder, so the columns it looks up match the layout
     * getLayoutInflated picks from the same flags.
     */
    @Override
    public TrainSeatChangerAdapter.SeatViewHolder getViewHolder(View view, int viewType) {
        return new TrainSeatChangerAdapter.SeatViewHolder(view, is5Seat, is4Seat, is2Seat);
    }

    /**
     * Forwards payload binds to the base class unchanged, so the payload from updateIndexOnList
     * gets no special handling in this class.
     */
    @Override
    public void onBindViewHolder(@NonNull SeatViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Chooses the row layout by priority: five-seat before four-seat, and four-seat before
     * two-seat. With no flag set the five-seat layout is still inflated, but only columns A and B
     * are then looked up and bound.
     */
    @Override
    public int getLayoutInflated() {
        if (is5Seat) {
            return R.layout.component_seat_train_5seat;
        }
        else if (is4Seat) {
            return R.layout.component_seat_train_4seat;
        }
        else if (is2Seat) {
            return R.layout.component_seat_train_2seat;
        }
        else {
            return R.layout.component_seat_train_5seat;
        }
    }
}

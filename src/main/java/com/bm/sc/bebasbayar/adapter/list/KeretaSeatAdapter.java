/*
 * Shows one row of train seats per list item, with columns A to D, or A to F when the economy
 * layout is used, and lets the user pick free seats up to a limit. Binding colours each seat card
 * by its status. For status 2 it also adds the seat to seatChosen as a "wagon/row-column" key. A
 * click reads the row position tagged on the card, checks the limit, flips the seat between 1 and
 * 2, updates seatChosen, redraws the row and reports the row to the invoker. wagonName is part of
 * every key, so it should be set before rows bind or are clicked. Only rows that have been bound
 * add their chosen seats to seatChosen.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.KeretaSeatEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.ticket.KeretaSeatActivity;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own click listener, so one instance serves every seat card in every row; each
 * card tells the handler which row it belongs to through a position tag.
 */
public class KeretaSeatAdapter extends BaseAdapter<KeretaSeatEntity, KeretaSeatAdapter.SeatViewHolder> implements View.OnClickListener {

    /**
     * Picks the layout and decides whether columns E and F are looked up and bound. A holder keeps
     * the flag it was built with, so its E and F fields stay null if it was built while this was
     * false, even after setEconomy(true).
     */
    public boolean economy;

    /**
     * Holds keys built as wagonName + "/" + row + "-" + column; for example, wagon "K1", row "3"
     * and column B give "K1/3-B". Its size is checked against seatLimit, and getSeat_choosen hands
     * out this same list, so callers see changes as they happen.
     */
    public final ArrayList<String> seatChosen = new ArrayList<>();
    /**
     * Empty by default, so keys made before a wagon name is set start with "/".
     */
    public String wagonName = "";
    /**
     * The most entries seatChosen may hold before a tap on a free seat is refused; a value of 0
     * refuses every new pick.
     */
    public final int seatLimit;

    public KeretaSeatAdapter(AdapterInvoker<KeretaSeatEntity> invoker, boolean economy, int seatLimit) {
        super(invoker);
        this.economy = economy;
        this.seatLimit = seatLimit;
    }

    /**
     * Returns true only when the invoker's activity is a KeretaSeatActivity.
     */
    @Override
    public boolean isInvokerAccepted(AdapterInvoker<KeretaSeatEntity> invoker) {
        return invoker.getInvokerActivity() instanceof KeretaSeatActivity;
    }

    /**
     * The economy layout has the six-column card set and the other layout has four, which matches
     * the lookups done in SeatViewHolder.
     */
    @Override
    public int getLayoutInflated() {
        return economy ? R.layout.component_seat_kereta_ekonomi : R.layout.component_seat_kereta_non_ekonomi;
    }

    @Override
    public SeatViewHolder getViewHolder(View view, int viewType) {
        // Passes the current economy flag so the holder looks up the E and F views only when the
        // six-column layout was inflated.
        return new SeatViewHolder(view, economy);
    }

    // Seat status per column: 1 = free, 2 = chosen by the user, anything else = taken.
    @Override
    public void bindLayoutInflated(SeatViewHolder viewHolder, int position) {
        KeretaSeatEntity item = collection.get(position);
        // Every container is tagged with the row position on each bind, because a recycled holder
        // may last have shown a different row; onClick depends on this tag to find the entity.
        ViewTagger.setTag(viewHolder.containerA, R.ViewIds.product_position, position);
        ViewTagger.setTag(viewHolder.containerB, R.ViewIds.product_position, position);
        ViewTagger.setTag(viewHolder.containerC, R.ViewIds.product_position, position);
        ViewTagger.setTag(viewHolder.containerD, R.ViewIds.product_position, position);

        // A free seat gets the empty-seat icon, a click listener and the new_button_text_color
        // background.
        if (item.getColA() == 1) {
            viewHolder.seatNumberA.setText(item.getRow().concat("-A"));
            viewHolder.logoA.setImageResource(R.drawable.ic_train_empty_seat);
            viewHolder.containerA.setOnClickListener(this);
            // From API 23 the two-argument getColor is used with no theme; older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerA.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
            } else {
                viewHolder.containerA.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
            }
        } else if(item.getColA() == 2){
            // A status-2 seat is registered on every bind, and the contains check keeps one key
            // per seat when the row is bound again after scrolling or notifyItemChanged.
            if(!seatChosen.contains(getNama_gerbong()+"/"+item.getRow()+"-A")) {
                seatChosen.add(getNama_gerbong()+"/"+item.getRow()+"-A");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerA.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
            } else {
                viewHolder.containerA.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
            }
            viewHolder.seatNumberA.setText(item.getRow().concat("-A"));
            viewHolder.logoA.setImageResource(R.drawable.ic_train_pick_seat);
            // A chosen seat keeps its listener so that a second tap can deselect it.
            viewHolder.containerA.setOnClickListener(this);
        } else {
            viewHolder.seatNumberA.setText(item.getRow().concat("-A"));
            viewHolder.logoA.setImageResource(R.drawable.ic_train_pick_seat);
            // The listener is cleared here because a recycled card may still carry the one set
            // while it showed a free seat.
            viewHolder.containerA.setOnClickListener(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerA.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse, null));
            } else {
                viewHolder.containerA.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse));
            }
        }

        // Columns B, C and D repeat column A's three-way handling, each with its own key suffix.
        if (item.getColB() == 1) {
            viewHolder.seatNumberB.setText(item.getRow().concat("-B"));
            viewHolder.logoB.setImageResource(R.drawable.ic_train_empty_seat);
            viewHolder.containerB.setOnClickListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerB.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
            } else {
                viewHolder.containerB.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
            }
        } else if(item.getColB() == 2){
            if(!seatChosen.contains(getNama_gerbong()+"/"+item.getRow()+"-B")) {
                seatChosen.add(getNama_gerbong()+"/"+item.getRow()+"-B");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerB.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
            } else {
                viewHolder.containerB.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
            }
            viewHolder.seatNumberB.setText(item.getRow().concat("-B"));
            viewHolder.logoB.setImageResource(R.drawable.ic_train_pick_seat);
            viewHolder.containerB.setOnClickListener(this);
        } else {
            viewHolder.seatNumberB.setText(item.getRow().concat("-B"));
            viewHolder.logoB.setImageResource(R.drawable.ic_train_pick_seat);
            viewHolder.containerB.setOnClickListener(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerB.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse, null));
            } else {
                viewHolder.containerB.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse));
            }
        }

        if (item.getColC() == 1) {
            viewHolder.seatNumberC.setText(item.getRow().concat("-C"));
            viewHolder.logoC.setImageResource(R.drawable.ic_train_empty_seat);
            viewHolder.containerC.setOnClickListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerC.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
            } else {
                viewHolder.containerC.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
            }
        } else if(item.getColC() == 2){
            if(!seatChosen.contains(getNama_gerbong()+"/"+item.getRow()+"-C")) {
                seatChosen.add(getNama_gerbong()+"/"+item.getRow()+"-C");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerC.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
            } else {
                viewHolder.containerC.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
            }
            viewHolder.seatNumberC.setText(item.getRow().concat("-C"));
            viewHolder.logoC.setImageResource(R.drawable.ic_train_pick_seat);
            viewHolder.containerC.setOnClickListener(this);
        } else {
            viewHolder.seatNumberC.setText(item.getRow().concat("-C"));
            viewHolder.logoC.setImageResource(R.drawable.ic_train_pick_seat);
            viewHolder.containerC.setOnClickListener(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerC.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse, null));
            } else {
                viewHolder.containerC.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse));
            }
        }

        if (item.getColD() == 1) {
            viewHolder.seatNumberD.setText(item.getRow().concat("-D"));
            viewHolder.logoD.setImageResource(R.drawable.ic_train_empty_seat);
            viewHolder.containerD.setOnClickListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerD.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
            } else {
                viewHolder.containerD.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
            }
        } else if(item.getColD() == 2){
            if(!seatChosen.contains(getNama_gerbong()+"/"+item.getRow()+"-D")) {
                seatChosen.add(getNama_gerbong() + "/" + item.getRow() + "-D");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerD.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
            } else {
                viewHolder.containerD.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
            }
            viewHolder.seatNumberD.setText(item.getRow().concat("-D"));
            viewHolder.logoD.setImageResource(R.drawable.ic_train_pick_seat);
            viewHolder.containerD.setOnClickListener(this);
        } else {
            viewHolder.seatNumberD.setText(item.getRow().concat("-D"));
            viewHolder.logoD.setImageResource(R.drawable.ic_train_pick_seat);
            viewHolder.containerD.setOnClickListener(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewHolder.containerD.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse, null));
            } else {
                viewHolder.containerD.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse));
            }
        }
        // Columns E and F are handled only in the economy layout, since only then did the holder
        // look up their views; their position tags are set here for the same reason.
        if(economy) {
            ViewTagger.setTag(viewHolder.containerE, R.ViewIds.product_position, position);
            ViewTagger.setTag(viewHolder.containerF, R.ViewIds.product_position, position);
            if (item.getColE() == 1) {
                viewHolder.seatNumberE.setText(item.getRow().concat("-E"));
                viewHolder.logoE.setImageResource(R.drawable.ic_train_empty_seat);
                viewHolder.containerE.setOnClickListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.containerE.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
                } else {
                    viewHolder.containerE.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
                }
            } else if(item.getColE() == 2) {
                if(!seatChosen.contains(getNama_gerbong()+"/"+item.getRow()+"-E")) {
                    seatChosen.add(getNama_gerbong()+"/"+item.getRow()+"-E");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.containerE.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
                } else {
                    viewHolder.containerE.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
                }
                viewHolder.seatNumberE.setText(item.getRow().concat("-E"));
                viewHolder.logoE.setImageResource(R.drawable.ic_train_pick_seat);
                viewHolder.containerE.setOnClickListener(this);
            } else {
                viewHolder.seatNumberE.setText(item.getRow().concat("-E"));
                viewHolder.logoE.setImageResource(R.drawable.ic_train_pick_seat);
                viewHolder.containerE.setOnClickListener(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.containerE.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse, null));
                } else {
                    viewHolder.containerE.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse));
                }
            }

            if (item.getColF() == 1) {
                viewHolder.seatNumberF.setText(item.getRow().concat("-F"));
                viewHolder.logoF.setImageResource(R.drawable.ic_train_empty_seat);
                viewHolder.containerF.setOnClickListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.containerF.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color, null));
                } else {
                    viewHolder.containerF.setCardBackgroundColor(context.getResources().getColor(R.color.new_button_text_color));
                }
            } else if (item.getColF() == 2){
                if(!seatChosen.contains(getNama_gerbong()+"/"+item.getRow()+"-F")) {
                    seatChosen.add(getNama_gerbong() + "/" + item.getRow() + "-F");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.containerF.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary, null));
                } else {
                    viewHolder.containerF.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
                }
                viewHolder.seatNumberF.setText(item.getRow().concat("-F"));
                viewHolder.logoF.setImageResource(R.drawable.ic_train_pick_seat);
                viewHolder.containerF.setOnClickListener(this);
            } else {
                viewHolder.seatNumberF.setText(item.getRow().concat("-F"));
                viewHolder.logoF.setImageResource(R.drawable.ic_train_pick_seat);
                viewHolder.containerF.setOnClickListener(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.containerF.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse, null));
                } else {
                    viewHolder.containerF.setCardBackgroundColor(context.getResources().getColor(R.color.colorSubHeadingInverse));
                }
            }
        }
    }

    @Override
    public void updateList(List<KeretaSeatEntity> list) {
        // The selection is cleared before the new list goes to the base class, so keys from the
        // old rows no longer count against seatLimit. Status-2 seats of the new list are added
        // back only as their rows are bound.
        seatChosen.clear();
        super.updateList(list);
    }

    @Override
    public void onClick(View view) {
        // Only CardView clicks are handled, since the seat containers are the only views given
        // this listener.
        if(view instanceof CardView) {
            // Position -1, or any position outside the current list, is ignored.
            int position = Var.toInt(ViewTagger.getTag(view, R.ViewIds.product_position), -1);
            if (position >= 0 && position < getItemCount()) {
                KeretaSeatEntity selectedItem = collection.get(position);
                // These defaults remain if the view id matches none of the six containers, and the
                // status of 0 then ends the click early.
                int status = 0;
                String col = "X";
                if(view.getId() == R.ViewIds.colA_container){
                    status = selectedItem.getColA();
                    col = "A";
                } else if (view.getId() == R.ViewIds.colB_container) {
                    status = selectedItem.getColB();
                    col = "B";
                } else if (view.getId() == R.ViewIds.colC_container) {
                    status = selectedItem.getColC();
                    col = "C";
                } else if (view.getId() == R.ViewIds.colD_container) {
                    status = selectedItem.getColD();
                    col = "D";
                } else if (view.getId() == R.ViewIds.colE_container) {
                    status = selectedItem.getColE();
                    col = "E";
                } else if (view.getId() == R.ViewIds.colF_container) {
                    status = selectedItem.getColF();
                    col = "F";
                }

                // Status 1 selects the seat, and any other non-zero status deselects it. Taken
                // seats normally never get here, because binding removes their listener.
                if(status == 0) {
                    return;
                } else if (status == 1) {
                    // With seatLimit 2 and two keys already held, a third free tap shows the limit
                    // message ending in " max (2)" and returns before the seat's status is
                    // changed.
                    if(seatChosen.size() < seatLimit){
                        seatChosen.add(getNama_gerbong()+"/"+selectedItem.getRow()+"-"+col);
                    } else {
                        Affinity.info(invoker.getInvokerActivity(), false, invoker.getInvokerActivity().getString(R.string.train_err_seat_limit_exceed) + " max ("+seatLimit+")");
                        return;
                    }
                } else {
                    // Removal matches an equal string, so it finds the key only if wagonName is
                    // the same as when the seat was added.
                    seatChosen.remove(getNama_gerbong()+"/"+selectedItem.getRow()+"-"+col);
                }

                // The seat flips from 1 to 2, or to 1 from any other status, on the same column
                // that was read above.
                if(view.getId() == R.ViewIds.colA_container){
                    selectedItem.setColA(status == 1 ? 2 : 1);
                } else if (view.getId() == R.ViewIds.colB_container) {
                    selectedItem.setColB(status == 1 ? 2 : 1);
                } else if (view.getId() == R.ViewIds.colC_container) {
                    selectedItem.setColC(status == 1 ? 2 : 1);
                } else if (view.getId() == R.ViewIds.colD_container) {
                    selectedItem.setColD(status == 1 ? 2 : 1);
                } else if (view.getId() == R.ViewIds.colE_container) {
                    selectedItem.setColE(status == 1 ? 2 : 1);
                } else if (view.getId() == R.ViewIds.colF_container) {
                    selectedItem.setColF(status == 1 ? 2 : 1);
                }
                // Binding the row again repaints the seat; a seat that is now status 2 finds its
                // key already present, so it is not added twice.
                notifyItemChanged(position);
                // The invoker receives the updated row entity and its position after seatChosen
                // and the status have both changed.
                invoker.adapterResult(this, selectedItem, position);
            }
        }
    }

    public String getNama_gerbong() {
        return wagonName;
    }

    /**
     * Keys already in seatChosen keep the old wagon name; only updateList clears them.
     */
    public void setNama_gerbong(String nama_gerbong) {
        this.wagonName = nama_gerbong;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it affect the limit check.
     */
    public ArrayList<String> getSeat_choosen() {
        return seatChosen;
    }

    public void setEconomy(boolean isEconomy) {
        this.economy = isEconomy;
    }

    /**
     * Columns A to D are looked up in every layout. The E and F fields are assigned only when the
     * holder is built for the economy layout and stay null otherwise.
     */
    public static class SeatViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoA;
        public final ImageView logoB;
        public final ImageView logoC;
        public final ImageView logoD;
        public ImageView logoE;
        public ImageView logoF;
        public final TextView seatNumberA;
        public final TextView seatNumberB;
        public final TextView seatNumberC;
        public final TextView seatNumberD;
        public TextView seatNumberE;
        public TextView seatNumberF;
        public final CardView containerA;
        public final CardView containerB;
        public final CardView containerC;
        public final CardView containerD;
        public CardView containerE;
        public CardView containerF;

        public SeatViewHolder(View view, boolean economy) {
            super(view);
            logoA = view.findViewById(R.ViewIds.colA_logo_iv);
            logoB = view.findViewById(R.ViewIds.colB_logo_iv);
            logoC = view.findViewById(R.ViewIds.colC_logo_iv);
            logoD = view.findViewById(R.ViewIds.colD_logo_iv);
            containerA = view.findViewById(R.ViewIds.colA_container);
            containerB = view.findViewById(R.ViewIds.colB_container);
            containerC = view.findViewById(R.ViewIds.colC_container);
            containerD = view.findViewById(R.ViewIds.colD_container);
            seatNumberA = view.findViewById(R.ViewIds.colA_seat_number_tv);
            seatNumberB = view.findViewById(R.ViewIds.colB_seat_number_tv);
            seatNumberC = view.findViewById(R.ViewIds.colC_seat_number_tv);
            seatNumberD = view.findViewById(R.ViewIds.colD_seat_number_tv);
            if(economy) {
                logoE = view.findViewById(R.ViewIds.colE_logo_iv);
                logoF = view.findViewById(R.ViewIds.colF_logo_iv);
                containerE = view.findViewById(R.ViewIds.colE_container);
                containerF = view.findViewById(R.ViewIds.colF_container);
                seatNumberE = view.findViewById(R.ViewIds.colE_seat_number_tv);
                seatNumberF = view.findViewById(R.ViewIds.colF_seat_number_tv);
            }
        }
    }
}

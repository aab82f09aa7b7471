/*
 * Looks up the product name view once per row view, so each rebind of a recycled row reuses
 * nameText without another findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;

/**
 * Row holder of R.layout.component_supplier_product2.
 */
public class SupplierProductHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;

    public SupplierProductHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.cs_product_name);
    }
}

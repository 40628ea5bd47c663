/*
 * Callbacks from a grid item: onDelete receives the view and its GridLayoutVO, and onItemClick
 * receives a ProgressBar with the GridLayoutVO.
 */
package app.di2;

import android.view.View;
import android.widget.ProgressBar;

import com.galvelio.mobile.model.vo.GridLayoutVO;

public interface GridLayoutItemListener {
   void onDelete(View view, GridLayoutVO item);

   void onItemClick(ProgressBar progressBar, GridLayoutVO item);
}

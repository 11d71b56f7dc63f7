package exquisite.artfully.just;

import android.view.View;

/**
 * Forwards a click on the delete icon of an item to the delete listener of the adapter.
 */
public class DeleteClickListener implements View.OnClickListener {
        
        /**
         * The position of the created view.
         */
        public final int position;
        
        /**
         * The parent adapter.
         */
        public final FanMenuAdapter adapter;
        
        public DeleteClickListener(FanMenuAdapter adapter, int position) {
           
            this.adapter = adapter;
            this.position = position;
        }
        
        @Override
        public void onClick(View v) {
            
            // An item can be bound while no controller is set, and a click then does nothing
            // instead of throwing.
            if (adapter.deleteListener == null) {
                return;
            }
            
            // The position is fixed when the row is bound, so each bind creates a fresh listener
            // for the current position.
            adapter.deleteListener.remove(position);
        }
    }

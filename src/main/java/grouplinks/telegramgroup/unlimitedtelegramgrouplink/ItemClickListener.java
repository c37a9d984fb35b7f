/*
 * Declares a callback that receives a clicked view and its position.
 */
package grouplinks.telegramgroup.unlimitedtelegramgrouplink;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}

// Stand-in for the image picker's picture screen: the same picking as the album screen (its album extra with id 0 means all pictures).
package com.sangcomz.fishbun.ui.picker;

import com.sangcomz.fishbun.ui.album.AlbumActivity;

public class PickerActivity extends AlbumActivity {
}

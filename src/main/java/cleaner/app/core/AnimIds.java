package cleaner.app.core;

import lemon.kettle.tea.cup.R;

public class AnimIds {
    public static final int optimal_anim = R.anim.optimal_anim;
}

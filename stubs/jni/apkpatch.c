/*
 * Stand-in for the game's native library libapkpatch (the game's patcher, not rebuilt): Fire only
 * loads it; no Java code calls into it.
 */
int apkpatch_loaded = 1;

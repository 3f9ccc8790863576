#!/usr/bin/env python3
"""Placeholder art: writes each drawable that the code names as a small PNG, one solid disc (or square,
where the code tints two icons alike) in a colour of its own, into src/main/res/drawable (mdpi, so the file's pixels are the icon's dp). Backgrounds,
dividers and state selectors stay XML. The build doesn't run this; run it from the project root to
remake the files: python3 build/placeholder-art.py"""
import struct
import zlib

# name, colour (RGB), size in dp[, square]
ART = """
    action_database_download2 #6E6640 24
    action_database_upload2 #62517E 24
    ad_blocking_black_24 #6D4C41 24
    baseline_camera_24 #455A64 24
    donation_ic #E91E63 48
    ic_2_players #8EBA4A 24
    ic_3_players #67A87B 24
    ic_4_players #5E8675 24
    ic_access_control_24px #83AA63 24
    ic_action_add_24px #7942A1 24
    ic_action_alarm_off_36dp #6859AD 36
    ic_action_broadcast_bold_24px #6961B3 24
    ic_action_close_24px #B64966 24
    ic_action_delete_24px #4B478D 24
    ic_action_edit_24px #BD8990 24
    ic_action_help_24px #A9968D 24
    ic_action_merge_24px #64A0B9 24
    ic_action_share_24px #1E88E5 24
    ic_announcement_24px #7D7E95 24
    ic_arrow_downward_24px #4965B4 24
    ic_arrow_upward_24px #99408D 24
    ic_bag #8D6E63 24
    ic_broadcast_24px #539C7F 24
    ic_camera_24px #A6CC47 24
    ic_challenge_24px #FB8C00 24
    ic_check_24px #6F407E 24
    ic_circle_error24px #549B75 24
    ic_delete_key_24px #657E80 24 square
    ic_dictionary_24px #674C80 24
    ic_download #43A047 24
    ic_error #C62828 24
    ic_finish_24px #212121 24
    ic_flag_un_24dp #4B92DB 24
    ic_heart_outlined #C2185B 48
    ic_history_24px #7B8054 24
    ic_ic_app_hear_things #00897B 24
    ic_ic_app_more_words #7CB342 24
    ic_ic_app_privacy #5E35B1 24
    ic_ic_donate #D81B60 24
    ic_ic_home #3949AB 24
    ic_info_24px #039BE5 24
    ic_jallalor_score #47CC4C 24
    ic_letter_exchange_24px #F2D7A0 24
    ic_manual_or_camera_24px #546E7A 24
    ic_medal_1_24px #FFD54F 24
    ic_medal_2_24px #E0E0E0 24
    ic_medal_3_24px #D7A86E 24
    ic_menu_burger_horizontal_24px #37474F 24
    ic_owner_player_24px #BC786A 24
    ic_pause_24px #424242 24
    ic_penalty_24px #E53935 24
    ic_play_24px #47BCCC 24
    ic_plus_large_24px #CCB547 24
    ic_rate_this_app #FFB300 24
    ic_recycling #47CC68 24
    ic_remove_access_24px #9EB5B5 24
    ic_replace_24px #8BB1AD 24
    ic_report_flag_24px #9BCC47 24
    ic_scrabble_score #CC47C2 24
    ic_search_24px #B19986 24
    ic_settings_24px #A34781 24
    ic_settings_black_24 #6247CC 24
    ic_skip_24px #81BE5E 24
    ic_spell_check_24px #CC477A 24
    ic_success #9E7B5A 24
    ic_tab_follow #EF6C00 24
    ic_tab_history #1565C0 24
    ic_tab_new_game #2E7D32 24
    ic_tab_players #6A1B9A 24
    ic_tarot_score #8E24AA 24
    ic_text_direction_24px #8946B4 24
    ic_timer_24px #97B171 24
    ic_touch_24px #47CCCB 24
    ic_undo_24px #757575 24
    ic_universal_score #7D47CC 24
    ic_warning_24px #71936D 24
    image_szenerie_problem #26A69A 96
    no_ads_ic #4785CC 48
    vd_tile #ACCC47 24
"""


def png(size, rgb, square=False):
    """A size×size RGBA PNG: a disc (or square) of colour rgb on a clear ground, its edge smoothed by 4×4 sampling."""
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    c = size / 2
    rows = b""
    for y in range(size):
        rows += b"\0"
        for x in range(size):
            inside = sum(max(abs(x + (i + .5) / 4 - c), abs(y + (j + .5) / 4 - c)) <= c * .8 if square else
                         (x + (i + .5) / 4 - c) ** 2 + (y + (j + .5) / 4 - c) ** 2 <= (c * .9) ** 2
                         for i in range(4) for j in range(4))
            rows += bytes((r, g, b, inside * 255 // 16))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


for line in ART.split("\n"):
    if line.strip():
        name, colour, dp, *shape = line.split()
        with open(f"src/main/res/drawable/{name}.png", "wb") as f:
            f.write(png(int(dp), colour.lstrip("#"), shape == ["square"]))

/* placeholder: jQuery Mobile */

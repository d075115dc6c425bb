/* placeholder: the hybrid apps' common script */

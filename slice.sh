#!/bin/bash
# Until all of src/main/java compiles: hard-links the package folders named after the build folder into <build folder>/slice,
# which the build compiles in place of src/main/java (BUILD-NOTES, "Land green at every stop").
set -e
t=$1; shift
rm -rf $t/slice; mkdir -p $t/slice
for f in "$@"; do mkdir -p "$t/slice/$(dirname $f)"; cp -rl "src/main/java/$f" "$t/slice/$f"; done
